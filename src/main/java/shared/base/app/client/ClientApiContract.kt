/*
 * Aliases ClientApiContract here to com.example.app.client.ClientApiContract.
 */
package shared.base.app.client

typealias ClientApiContract = com.example.app.client.ClientApiContract
