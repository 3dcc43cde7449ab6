/*
 * Checks AxisServices.getService against three interfaces: one served by a binder class declared
 * right here, an app service, and one with no binder. The binder bumps a shared build counter and
 * the implementation counts its init calls, so together they show that a service is built once,
 * cached and initialised once.
 */
package app.axis

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.athena.core.axis.AxisLifecycle
import tv.athena.core.axis.AxisProvider
import tv.athena.wellato.api.IWellatoService

interface CountedService {
    fun inits(): Int
}

class CountedServiceImpl : CountedService, AxisLifecycle {
    private var inits = 0
    override fun init() { inits++ }
    override fun unInit() = Unit
    override fun inits() = inits

    companion object {
        /**
         * Shared by the whole test process, so the assertion of exactly one build holds only if
         * nothing else looked up CountedService earlier in that process.
         */
        var built = 0
    }
}

class `CountedService$$AxisBinder` : AxisProvider<CountedService> {
    override fun buildAxisPoint(clazz: Class<CountedService>): CountedService {
        CountedServiceImpl.built++
        return CountedServiceImpl()
    }
}

interface UnboundService

@RunWith(RobolectricTestRunner::class)
class AxisCenterTest {

    @Test
    fun buildsOnceThroughItsBinderAndRunsInit() {
        val first = AxisServices.getService(CountedService::class.java)!!
        val second = AxisServices.getService(CountedService::class.java)!!
        assertSame(first, second)
        assertEquals(1, CountedServiceImpl.built)
        assertEquals(1, first.inits())
    }

    @Test
    fun appServiceComesFromItsBinder() {
        val service = AxisServices.getService(IWellatoService::class.java)
        assertEquals("app.wellato.WellatoServiceImpl", service!!.javaClass.name)
    }

    @Test
    fun serviceWithoutBinderIsNull() {
        assertNull(AxisServices.getService(UnboundService::class.java))
    }
}
