package app.core

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 22 through the screens: from an enrolled user's overview, the drawer's how it works opens MainActivity4,
 * whose pager shows the pages of the country that the enrollment's country screen stored.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HowItWorksTest {

    @get:Rule
    val process = StartHarness.Process()

    private val settings get() = GlobalContext.get().get<BlacklistSettings>(BlacklistSettings::class, null, null)

    private fun overview(): MainActivity3 {
        return StartHarness.overview(process.server).get()
    }

    /** The drawer's how it works entry, and the screen that it starts. */
    private fun MainActivity3.howItWorks(): MainActivity4 {
        findViewById<View>(R.id.sidebarToggleImg).performClick()
        StartHarness.runFor(1000)
        findViewById<View>(R.id.howItWorksTxt).performClick()
        StartHarness.runFor(1000)
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(MainActivity4::class.java, started).setup().get()
        StartHarness.runFor(1000)
        return screen
    }

    private val MainActivity4.pager get() = findViewById<ViewPager>(R.id.viewPager)

    /** The description of the page on show, with the resource that its arguments name. */
    private fun MainActivity4.description(): Pair<Int, String> {
        val pages = supportFragmentManager.findFragmentByTag(TabbedPagerFragment.fragmentTag)!!.childFragmentManager
        val page = pages.fragments.filterIsInstance<HowItWorksFragment>().single { it.isResumed }
        val text = page.requireView().findViewById<TextView>(R.id.descriptionTxt).text.toString()
        return page.requireArguments().getInt(HowItWorksFragment.KEY_DESCRIPTION) to text
    }

    @Test
    fun howItWorksShowsTheChosenCountrysPages() {
        val overview = overview()
        // The country screen's choice, Denmark, as it stores it.
        settings.setUserId(StringTable.eyijj(15428))

        val screen = overview.howItWorks()
        assertEquals(1, screen.pager.adapter!!.count)
        assertEquals(screen.getString(R.string.how_it_works_1_title),
            screen.findViewById<TextView>(R.id.titleTxt).text.toString())
        assertEquals(R.string.how_it_works_1_description_dk to screen.getString(R.string.how_it_works_1_description_dk),
            screen.description())
        // One page: nothing to swipe between, so no dots.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dotIndicatorsLay).visibility)

        screen.findViewById<View>(R.id.closeImg).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eachCountryHasItsDescriptionAndAnotherGetsTheDefault() {
        val overview = overview()
        settings.setUserId(StringTable.eyijj(15424))
        assertEquals(R.string.how_it_works_1_description_gb_business, overview.howItWorks().description().first)

        settings.setUserId(StringTable.eyijj(15426))
        assertEquals(R.string.how_it_works_1_description_gb, overview.howItWorks().description().first)

        // The demo choice is none of the markets: the default description.
        settings.setUserId(StringTable.eyijj(15425))
        assertEquals(R.string.how_it_works_1_description_fi, overview.howItWorks().description().first)
    }
}
