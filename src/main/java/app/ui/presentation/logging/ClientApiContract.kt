/*
 * Lets code in this package use the client's ClientApiContract by its short name.
 */
package app.ui.presentation.logging

typealias ClientApiContract = com.example.app.client.ClientApiContract
