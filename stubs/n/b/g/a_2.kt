// Stand-in for Koin 1.0.x: short name n.b.g.a_2 = org.koin.standalone.KoinComponent
// (g() = getKoin()).
package n.b.g

import org.koin.core.KoinContext
import org.koin.standalone.KoinComponent

interface a_2 : KoinComponent {
    fun g(): KoinContext = getKoin()
}
