/*
 * Robolectric tests that start a fresh HomeActivity before each test and drive it through its
 * list, bottom menu, drawer and dialogs. They check the intents, toasts, dialogs and AppLovin log
 * lines that result. Helpers consume the next started intent, select menu items, and reach the
 * latest AlertDialog's custom text and buttons. Each button click idles the main looper, so posted
 * work is done before the asserts run.
 */
package com.brarenor.techniquesdevice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val store = "market://details?id=com.example.techniquesdevice"
    /**
     * This is a getter, so each use takes the shadow of the current main looper rather than one
     * captured when the test object was built.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var home: HomeActivity

    @Before
    fun startHome() {
        // setup() runs create, start, postCreate, resume and visible, so the screen is laid out
        // and its startup ad request has already run.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * Each call removes the oldest started intent and returns it, or gives null when none is left.
     * Reads therefore consume intents in order.
     */
    private fun started() = shadowOf(home).nextStartedActivity
    private fun bottom(id: Int) = home.findViewById<BottomNavigationView>(R.id.new_menu).setSelectedItemId(id)
    private fun drawer(id: Int) = home.findViewById<NavigationView>(R.id.newnavigation_menu).menu.performIdentifierAction(id, 0)
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * The message is expected in a TextView that is the first child of the dialog's custom frame;
     * the !! fails the test when the dialog has no custom view.
     */
    private fun dialogText() = (dialog().findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as TextView).text.toString()
    /**
     * AlertDialog buttons deliver their click through a handler message, so the looper is idled
     * for the click's effects to happen.
     */
    private fun click(button: Int) = dialog().getButton(button).performClick().also { looper.idle() }
    private fun title(position: Int) = (home.mListView.adapter.getItem(position) as Card).title

    @Test
    fun splashOpensHomeAfterThreeSecondsAndFinishes() {
        // Only create runs here, so the fullscreen flag and the icon animation are checked before
        // the splash starts.
        val controller = Robolectric.buildActivity(Splash::class.java).create()
        val splash = controller.get()
        assertNotEquals(0, splash.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertNotNull(splash.findViewById<View>(R.id.icon).animation)
        val created = SystemClock.uptimeMillis()
        controller.start().resume().visible() // runs the icon's animation, 1.5 s
        // Advances the clock to 2990 ms after creation. For example, if the clock already stands
        // 1500 ms past creation, it idles 1490 ms. No activity may have started by then.
        looper.idleFor(Duration.ofMillis(created + 2990 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)
        // The final 10 ms reach 3000 ms, where the splash must start HomeActivity and finish
        // itself.
        looper.idleFor(Duration.ofMillis(10))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // A null intent passed to this helper must start nothing.
        Splash.safedk_Splash_startActivity(splash, null)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun homeListsTheCardsWithImageAndTitle() {
        val adapter = home.mListView.adapter
        assertEquals(29, adapter.count)
        for (i in 0 until 29) {
            val row = adapter.getView(i, null, home.mListView)
            assertEquals(title(i), row.findViewById<TextView>(R.id.title).text)
            // createdFromResId shows that the number in the image string became this resource;
            // every card expects the same drawable.
            assertEquals(R.drawable.card, shadowOf(row.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        }
    }

    @Test
    fun eachCardOpensItsOwnTechnique() {
        for (i in 0 until 29) {
            home.mListView.performItemClick(null, i, 0)
            val intent = started()
            // resolveActivityInfo gives null for an activity the package does not declare, which
            // fails the test here.
            assertEquals("com.brarenor.techniquesdevice.F${i + 1}", intent.resolveActivityInfo(home.packageManager, 0).name)
            // Built with the intent the home screen sent, so the screen's onCreate sees any extras
            // it carries.
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            val text = screen.findViewById<TextView>(R.id.text).text
            // Each screen's text must open with its card's title and a blank line.
            assertTrue(text.startsWith(title(i) + "\n\n"))
            assertTrue(text.length > 100)
        }
    }

    @Test
    fun adsAreShownOnStartAndOnEvenPositionsThatCallShowInter() {
        // The startup request from setup must have logged exactly one line, naming HomeActivity as
        // the activity under the ad.
        assertEquals("interstitial shown over HomeActivity", ShadowLog.getLogsForTag("AppLovin").single().msg)
        // The log is cleared before each click, so any AppLovin line afterwards comes from that
        // click alone.
        val asked = (0 until 29).filter {
            ShadowLog.clear()
            home.mListView.performItemClick(null, it, 0)
            ShadowLog.getLogsForTag("AppLovin").isNotEmpty()
        }
        // For example, positions 0, 2, 8, 22 and 28 are even but must show nothing.
        assertEquals(listOf(4, 6, 10, 12, 14, 16, 18, 20, 24, 26), asked)
    }

    @Test
    fun toggleHomeItemAndBackWorkTheDrawer() {
        val layout = home.findViewById<DrawerLayout>(R.id.gmDrawerLayout)
        // DrawerLayout advances its slide in computeScroll, which runs while the window draws.
        // Forty 20 ms steps, each with a draw into an offscreen bitmap, therefore let the drawer
        // settle before its state is read.
        fun open(): Boolean {
            repeat(40) {
                looper.idleFor(Duration.ofMillis(20))
                home.window.decorView.draw(Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)))
            }
            return layout.isDrawerOpen(GravityCompat.START)
        }
        shadowOf(home).clickMenuItem(android.R.id.home)
        assertTrue(open())
        shadowOf(home).clickMenuItem(android.R.id.home)
        assertFalse(open())
        // Opening without animation means the next check measures only the close that the action
        // causes.
        layout.openDrawer(GravityCompat.START, false)
        drawer(R.id.Home)
        assertFalse(open())
        layout.openDrawer(GravityCompat.START, false)
        // With the drawer open, back only closes it. Only a second back, with the drawer closed,
        // shows the exit prompt.
        home.onBackPressed()
        assertFalse(open())
        assertNull(ShadowDialog.getLatestDialog())
        home.onBackPressed()
        assertTrue(dialog().isShowing)
    }

    @Test
    fun shareAndSendOpenAChooserWithTheStoreLink() {
        for (open in listOf({ bottom(R.id.Share) }, { drawer(R.id.Share) }, { drawer(R.id.Send) })) {
            open()
            val chooser = started()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The shared text is read from the intent that the chooser wraps in EXTRA_INTENT.
            assertEquals(store, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun rateUpdateAndMoreAppsOpenTheirStoreLinks() {
        fun check(open: () -> Unit, link: String, toast: String?) {
            // Toasts are reset first, so an expected null means this route shows no toast at all.
            ShadowToast.reset()
            open()
            val intent = started()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(link, intent.dataString)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        check({ bottom(R.id.Rate) }, store, "Please Five Star Rate")
        check({ drawer(R.id.Rate) }, store, null)
        check({ drawer(R.id.Update) }, store, "update check")
        check({ drawer(R.id.More_app) }, "https://play.google.com/store/apps/developer?id=Example+Studio", null)
    }

    @Test
    fun aboutButtonThanksAndOpensTheStore() {
        bottom(R.id.about)
        assertEquals(home.getString(R.string.about_text), dialogText())
        // The neutral button must thank the user with a toast and open the store link.
        click(AlertDialog.BUTTON_NEUTRAL)
        assertEquals("Thank you for comment", ShadowToast.getTextOfLatestToast())
        assertEquals(store, started().dataString)
    }

    @Test
    fun policyOpensItsDialog() {
        drawer(R.id.Policy)
        assertEquals(home.getString(R.string.policy_text), dialogText())
    }

    @Test
    fun exitAndBackOpenAPromptThatBackDoesNotDismiss() {
        for (open in listOf({ bottom(R.id.Exit) }, { home.onBackPressed() })) {
            // Each route gets a fresh home screen, because the last step of the previous route
            // finishes it.
            startHome()
            open()
            // Back on the prompt must leave it showing. Then neutral rates the app, negative only
            // closes the prompt, and positive finishes home.
            dialog().onBackPressed()
            assertTrue(dialog().isShowing)
            click(AlertDialog.BUTTON_NEUTRAL)
            assertEquals(store, started().dataString)
            assertEquals("Please Five Star Rate", ShadowToast.getTextOfLatestToast())
            open()
            click(AlertDialog.BUTTON_NEGATIVE)
            assertFalse(dialog().isShowing || home.isFinishing)
            open()
            click(AlertDialog.BUTTON_POSITIVE)
            assertTrue(home.isFinishing)
        }
    }
}
