/*
 * Lets code in this package use the client's ClientApiContract by its short name.
 */
package app.ui.base.api

typealias ClientApiContract = com.example.app.client.ClientApiContract
