/*
 * Lets code in this package use the client's ClientApiContract by its short name.
 */
package app.core.base.api

typealias ClientApiContract = com.example.app.client.ClientApiContract
