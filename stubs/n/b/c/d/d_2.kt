// Stand-in for Koin 1.0.x: short name n.b.c.d.d_2 = org.koin.core.instance.InstanceRequest.
package n.b.c.d

typealias d_2 = org.koin.core.instance.InstanceRequest
