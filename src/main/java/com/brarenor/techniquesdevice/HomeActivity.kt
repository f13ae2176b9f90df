/*
 * Builds the home screen: a side drawer, a bottom navigation bar with store, share, about and exit
 * actions, and a list of 29 guide cards that each open their own screen. onCreate sets things up
 * in order: the drawer toggle, the ad SDK and a first interstitial call, both menu listeners, then
 * the list and its click handler. The drawer and toggle fields are assigned in onCreate and read
 * with !! by the back, options and menu handlers, so those handlers depend on onCreate having run
 * first. Every startActivity call in this activity goes through the override near the end, which
 * turns a missing target app into a toast. Some list taps also pass through showInter, which makes
 * the ad call only for even positions.
 */
package com.brarenor.techniquesdevice

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class HomeActivity : AppCompatActivity() {
    /**
     * Nullable, but assigned in onCreate before any listener that reads it can fire; later code
     * dereferences it with !!.
     */
    private var dwLayout: DrawerLayout? = null
    private var abdToggle: ActionBarDrawerToggle? = null
    private var nView: NavigationView? = null
    /**
     * lateinit: reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mListView: ListView
    /**
     * Both exit dialogs, from the bottom bar and from the back button, are shown only while this
     * is false; it starts as false.
     */
    var exit = false
    /**
     * Built as a field initializer, so it receives this activity before onCreate has run; onCreate
     * and showInter are what call into it.
     */
    var applovinAds: ApplovinAds = ApplovinAds(this)
    /**
     * Used as the body text of the bottom bar's share message; rate below holds the same store URI
     * and is opened by the bottom bar's Rate item.
     */
    val share : String = "market://details?id=com.example.techniquesdevice"
    val rate : String = "market://details?id=com.example.techniquesdevice"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The !! throws if the activity's theme supplies no action bar; the home-as-up button is
        // where the drawer toggle draws its icon.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F

        dwLayout = findViewById(R.id.gmDrawerLayout)
        // The two strings are the accessibility descriptions announced when the drawer opens and
        // closes.
        abdToggle = ActionBarDrawerToggle(this, dwLayout, R.string.open, R.string.close)
        dwLayout!!.addDrawerListener(abdToggle!!)
        // Must come after the listener is added, so the indicator matches the drawer's current
        // state, for example after a restore with the drawer already open.
        abdToggle!!.syncState()

        // The SDK is initialized before the interstitial call on the next line; "show" is the same
        // argument that showInter passes later.
        AppLovinSdk.initializeSdk(this)
        applovinAds.load_Applovin_Interstitial("show")




        // The lambda ends with true for every id, so any tapped item is shown as selected,
        // including one that matches no branch.
        findViewById<BottomNavigationView>(R.id.new_menu).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.Share -> {
                    // Opens the system chooser with a plain-text message whose subject is a fixed
                    // title and whose body is the share field.
                    val shareIntent = Intent(Intent.ACTION_SEND)

                    shareIntent.type = "text/plain"
                    val title = "Example Studio"

                    // pass in the subject/body
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, share)

                    // createChooser lets the user pick the target app each time instead of using a
                    // saved default.
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                }
                R.id.about -> {
                    // Shows a layout-based about dialog; its neutral button thanks the user and
                    // opens the store page, and the dialog closes itself after the click.
                    val mAlertDialog = AlertDialog.Builder(this)
                    mAlertDialog.setView(R.layout.activity_about)
                    mAlertDialog.setNeutralButton(R.string.alert)
                    { dialog, which ->
                        Toast.makeText(this, "Thank you for comment", Toast.LENGTH_SHORT).show()
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id=com.example.techniquesdevice"
                                )
                            )
                        )
                    }
                    mAlertDialog.show()
                }

                R.id.Rate -> {

                    // The toast shows before the launch; if no app handles the store URI, the
                    // startActivity override adds a second toast.
                    Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rate)))

                }
                R.id.Exit -> {
                    // The same exit dialog is built in onBackPressed; a change to one should be
                    // made in both.
                    if (!exit) {
                        val builder = AlertDialog.Builder(this)
                        builder.setIcon(R.drawable.ic_warning_black)
                        builder.setTitle("Exit")

                        // With cancelable off, neither back nor a tap outside closes the dialog;
                        // only its three buttons do.
                        builder.setCancelable(false)
                        builder.setMessage("Please Five Star Rate")

                        // After the store page opens, the dialog is gone and the activity stays
                        // open; the user returns to the home screen.
                        builder.setNeutralButton("RATE US") { dialog, which ->

                            Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "market://details?id=com.example.techniquesdevice"
                                    )
                                )
                            )

                        }

                        // Empty handler: the dialog still dismisses itself on the click, so No
                        // just returns to the home screen.
                        builder.setNegativeButton("No") { dialog, which ->
                        }

                        //performing positive action
                        builder.setPositiveButton("Yes") { dialog, which ->
                            finish()
                        }
                        // show() builds and displays the dialog in one step; the builder is
                        // discarded after that.
                        builder.show()

                    }
                }
            }
            true
        }



        nView = findViewById(R.id.newnavigation_menu)
        // Only Home closes the drawer; the other items launch an activity or a dialog with the
        // drawer still open behind it.
        nView!!.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.Home -> {
                    dwLayout!!.closeDrawer(GravityCompat.START)
                }
                R.id.Update -> {
                    // Update and Rate below open the same store URI; Update only adds a long toast
                    // first.
                    Toast.makeText(this, "update check", Toast.LENGTH_LONG).show()
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=com.example.techniquesdevice"
                            )
                        )
                    )
                }
                R.id.Rate -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=com.example.techniquesdevice"
                            )
                        )
                    )
                }
                R.id.Policy -> {
                    val mAlertDialog = AlertDialog.Builder(this)
                    // The policy dialog has no buttons and stays cancelable, so back or a tap
                    // outside is the only way to close it.
                    mAlertDialog.setView(R.layout.policy)
                    mAlertDialog.show()
                }
                R.id.More_app -> {
                    // Opens a developer page on the store website with ACTION_VIEW, handled by
                    // whatever app opens https links.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")))
                }
                R.id.Share -> {
                    val sharing = Intent(Intent.ACTION_SEND)
                    sharing.type = "text/plain"
                    val shareBody = "market://details?id=com.example.techniquesdevice"
                    sharing.putExtra(Intent.EXTRA_SUBJECT, "Example Studio")
                    sharing.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(sharing, "Share"))
                }
                // Same intent as Share above; only the chooser title differs.
                R.id.Send -> {
                    val sending = Intent(Intent.ACTION_SEND)
                    sending.type = "text/plain"
                    val shareBody = "market://details?id=com.example.techniquesdevice"
                    sending.putExtra(Intent.EXTRA_SUBJECT, "Example Studio")
                    sending.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(sending, "send"))
                }

            }
            true
        }
        // Assigned here, after the drawer and menus are set up, and before the adapter is attached
        // to it below.
        mListView = findViewById(R.id.listView)
        // The order of adds defines the row positions 0 to 28 that the click handler maps to
        // screens, so inserting or moving a card shifts every later mapping.
        val array = ArrayList<Card>()
        run {

            // Every card gets the same drawable; the string carries that resource's id after the
            // prefix, and CustomListAdapter receives it as is.
            array.add(Card("drawable://${R.drawable.card}", "How to Unlock a Three Phone"))
            array.add(Card("drawable://${R.drawable.card}", "How to Unlock Mobile Wireless Device"))
            array.add(Card("drawable://${R.drawable.card}", "Unlock Screen Password With Google"))
            array.add(Card("drawable://${R.drawable.card}", "Restore The Factory Settings to Remove Password"))
            array.add(Card("drawable://${R.drawable.card}", "Remove Screen/PIN Password without Losing Any Data"))
            array.add(Card("drawable://${R.drawable.card}", "Reset Your Android Device"))
            array.add(Card("drawable://${R.drawable.card}", "Unlock Your Phone With Your Fitbit"))
            array.add(Card("drawable://${R.drawable.card}", "Using Find My Device"))
            array.add(Card("drawable://${R.drawable.card}", "How to Unlock Virgin Media Phone"))
            array.add(Card("drawable://${R.drawable.card}", "Unlocking Android 4.4 or Earlier Device"))
            array.add(Card("drawable://${R.drawable.card}", "How to Unlock an EE phone"))
            array.add(Card("drawable://${R.drawable.card}", "Unlock phone by Using Forgot My Password"))
            array.add(Card("drawable://${R.drawable.card}", "Method's to Unlock Android Without GMAIL's Account"))
            array.add(Card("drawable://${R.drawable.card}", "How to unlock Phone Without GMAIL"))
            array.add(Card("drawable://${R.drawable.card}", "Unlock Your Android Without a Google Account"))
            array.add(Card("drawable://${R.drawable.card}", "Unlock Samsung Phone by Factory Reset"))
            array.add(Card("drawable://${R.drawable.card}", "Android Forgot Password by Passing"))
            array.add(Card("drawable://${R.drawable.card}", "Forgot iPhone Passcode"))
            array.add(Card("drawable://${R.drawable.card}", "Unlock Android Phone Without Factory Reset"))
            array.add(Card("drawable://${R.drawable.card}", "Use Button Commands To Reset Your Phone"))
            array.add(Card("drawable://${R.drawable.card}", "Set Your Android Device to Automatically Unlock"))
            array.add(Card("drawable://${R.drawable.card}", "Using Samsungs Find My device"))
            array.add(Card("drawable://${R.drawable.card}", "Factory Data Reset"))
            array.add(Card("drawable://${R.drawable.card}", "Why Unlock Your Phone?"))
            array.add(Card("drawable://${R.drawable.card}", "Is it Legal to Unlock Your Phone"))
            array.add(Card("drawable://${R.drawable.card}", "What Unlocking Does and Doesn't Do"))
            array.add(Card("drawable://${R.drawable.card}", "How to Unlock my Samsung Phone With Android SIM Unlock?"))
            array.add(Card("drawable://${R.drawable.card}", "Break Pattern if You Forgotten"))
            array.add(Card("drawable://${R.drawable.card}", "Unlock Forgotten lockscreen pattern"))


        }
        // The adapter inflates R.layout.activity_cardview for each row of the array.
        val adapter = CustomListAdapter(this, R.layout.activity_cardview, array)

        mListView.adapter = adapter

        // Row n opens screen F(n+1): row 0 opens F1 and row 28 opens F29. Each if is tested in
        // turn, at most one matches, and a position outside 0 to 28 does nothing. Some rows then
        // call showInter, which filters again by parity, so the ad call actually runs only for
        // rows 4, 6, 10, 12, 14, 16, 18, 20, 24 and 26.
        mListView.onItemClickListener = OnItemClickListener { parent, clickedView, position, id ->
            if (position == 0) {

                startActivity(Intent(Intent(this, F1::class.java)))
            }
            if (position == 1) {
                startActivity(Intent(Intent(this, F2::class.java)))
            }
            if (position == 2) {
                startActivity(Intent(Intent(this, F3::class.java)))
            }
            if (position == 3) {
                startActivity(Intent(Intent(this, F4::class.java)))
                // Position 3 is odd, so showInter makes no ad call here; row 4 below is the first
                // that does.
                showInter(position)

            }
            if (position == 4) {
                startActivity(Intent(Intent(this, F5::class.java)))
                showInter(position)
            }
            if (position == 5) {
                startActivity(Intent(Intent(this, F6::class.java)))
            }
            if (position == 6) {
                startActivity(Intent(Intent(this, F7::class.java)))
                showInter(position)

            }
            if (position == 7) {
                startActivity(Intent(Intent(this, F8::class.java)))
                // Position 7 is odd, so this call returns without the ad call, while row 6 above
                // makes it.
                showInter(position)
            }
            if (position == 8) {
                startActivity(Intent(Intent(this, F9::class.java)))
            }
            if (position == 9) {
                startActivity(Intent(Intent(this, F10::class.java)))
                showInter(position)
            }
            if (position == 10) {
                startActivity(Intent(Intent(this, F11::class.java)))
                showInter(position)
            }
            if (position == 11) {
                startActivity(Intent(Intent(this, F12::class.java)))
            }
            if (position == 12) {
                startActivity(Intent(Intent(this, F13::class.java)))
                showInter(position)

            }
            if (position == 13) {
                startActivity(Intent(Intent(this, F14::class.java)))
                showInter(position)
            }
            if (position == 14) {
                startActivity(Intent(Intent(this, F15::class.java)))
                showInter(position)
            }
            if (position == 15) {
                startActivity(Intent(Intent(this, F16::class.java)))
            }
            if (position == 16) {
                startActivity(Intent(Intent(this, F17::class.java)))
                showInter(position)

            }
            if (position == 17) {
                startActivity(Intent(Intent(this, F18::class.java)))
                showInter(position)
            }
            if (position == 18) {
                startActivity(Intent(Intent(this, F19::class.java)))
                showInter(position)
            }
            if (position == 19) {
                startActivity(Intent(Intent(this, F20::class.java)))
            }
            if (position == 20) {
                startActivity(Intent(Intent(this, F21::class.java)))
                showInter(position)

            }
            if (position == 21) {
                startActivity(Intent(Intent(this, F22::class.java)))
                showInter(position)
            }
            if (position == 22) {
                startActivity(Intent(Intent(this, F23::class.java)))
            }
            if (position == 23) {
                startActivity(Intent(Intent(this, F24::class.java)))
                showInter(position)

            }
            if (position == 24) {
                startActivity(Intent(Intent(this, F25::class.java)))
                showInter(position)
            }
            if (position == 25) {
                startActivity(Intent(Intent(this, F26::class.java)))
            }
            if (position == 26) {
                startActivity(Intent(Intent(this, F27::class.java)))
                showInter(position)

            }
            if (position == 27) {
                startActivity(Intent(Intent(this, F28::class.java)))
                showInter(position)
            }
            if (position == 28) {
                startActivity(Intent(Intent(this, F29::class.java)))
            }

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes taps on the home button to open or close the drawer; other items
        // fall through to the default handling.
        return if (abdToggle!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first; the exit dialog appears only on a back press with the
        // drawer closed.
        if (dwLayout!!.isDrawerOpen(GravityCompat.START)) {
            dwLayout!!.closeDrawer(GravityCompat.START)
        } else {
            // Without this branch no dialog appears and the press is consumed, since
            // super.onBackPressed is never called here.
            if (!exit) {
                val builder = AlertDialog.Builder(this)
                builder.setIcon(R.drawable.ic_warning_black)
                builder.setTitle("Exit")

                builder.setCancelable(false)
                builder.setMessage("Please Five Star Rate")

                builder.setNeutralButton("RATE US") { dialog, which ->

                    Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()

                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=com.example.techniquesdevice"
                            )
                        )
                    )
                }

                builder.setNegativeButton("No") { dialog, which ->
                }

                //performing positive action
                builder.setPositiveButton("Yes") { dialog, which ->
                    finish()
                }
                // The activity ends only through the Yes button calling finish().
                builder.show()

            }
        }
    }

    // A link that no installed app opens (a device without a store app) shows a toast, not a crash.
    override fun startActivity(intent: Intent?) {
        try {
            super.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The exception is caught here, so callers carry on as if the launch worked; the Rate
            // item's own toast still shows before this one.
            Toast.makeText(this, "No app can open this link", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Makes the ad call only for an even position: 4 % 2 is 0 and calls it, 3 % 2 is 1 and skips.
     * Callers pass the tapped row index.
     */
    private fun showInter(position: Int) {
        if (position % 2 == 0) {
            applovinAds.load_Applovin_Interstitial("show")

        }
    }
}
