/*
 * An alias, so values pass freely between this name and the original.
 */
package core.arch.app.logging

typealias ClientApiContract = com.example.app.client.ClientApiContract
