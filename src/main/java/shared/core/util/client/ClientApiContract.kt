/*
 * Aliases ClientApiContract and ClientApi to their com.example.app.client types, so Kotlin code
 * may name them from either package.
 */
package shared.core.util.client

// The logging client under this package. Its users are Java files, which cannot see a typealias:
// they import com.example.app.client.ClientApiContract and ClientApi instead.
typealias ClientApiContract = com.example.app.client.ClientApiContract
typealias ClientApi = com.example.app.client.ClientApi
