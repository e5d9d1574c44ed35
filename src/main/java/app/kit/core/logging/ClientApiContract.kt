/*
 * Lets code in this package use the client's ClientApiContract by its short name.
 */
package app.kit.core.logging

typealias ClientApiContract = com.example.app.client.ClientApiContract
