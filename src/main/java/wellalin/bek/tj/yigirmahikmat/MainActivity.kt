/*
 * Shows a drawer screen that lists title and text pairs read from a bundled SQLite database, along
 * with banner and native ads, and asks for notification permission. onCreate refreshes the
 * database file when the helper flags an upgrade. It then loads every row of table tab into the
 * shared companion list items and hands that list to the RecyclerView adapter. It also starts the
 * banner and native ad loads and the messaging subscription. onBackPressed walks a fixed chain:
 * close the drawer, else show a stored message dialog from the "app" preferences, else show the
 * loaded native ad in a dialog, else leave normally.
 */
package wellalin.bek.tj.yigirmahikmat

import app.firebase.setup.SwitchingDelegate
import action.NativeAdAction
import alert.PermissionRationaleDialog
import banner.BannerUtils
import callback.NativeAdLoadCallback
import app.garvavan.db.BarcaDatabaseHelper
import core.DialogClickListener
import core.ExitDialogListener
import core.PrefsCallback
import core.ZikrAdapter
import app.garvavan.db.ZikrItem
import core.ZikrItemClickListener
import listener.DialogCloseListener

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import java.io.File
import java.io.IOException
import java.util.ArrayList

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field so writableDatabase is opened from it only after the optional file refresh
     * has finished.
     */
    var barcaDatabaseHelper: BarcaDatabaseHelper? = null
    var database: SQLiteDatabase? = null
    /**
     * Checked on every back press; while it is null the ad dialog step is skipped and the back
     * press falls through to the default handling.
     */
    var nativeAd: NativeAd? = null
    /**
     * Read in onResume: when true the banner is reloaded once and the flag is cleared, so each
     * time it is set it triggers at most one reload.
     */
    var barcaBannerPending = false

    /**
     * Only marks the tapped drawer item as checked; returning true keeps it highlighted, and no
     * navigation or drawer closing follows.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.isChecked = true
        return true
    }

    companion object {
        /**
         * Static, so it outlives any single activity instance and other classes can reach it; each
         * onCreate replaces it with a new list filled from the database.
         */
        var items: ArrayList<ZikrItem>? = null

        @JvmStatic
        fun resetTitleAndDismiss(activity: MainActivity, dialog: Dialog) {
            val editor = activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
            editor.putString("title",  "")
            editor.apply()
            dialog.dismiss()
            activity.callSuperOnBackPressed()
        }

        @JvmStatic
        fun superOnBackPressed(activity: MainActivity) {
            activity.callSuperOnBackPressed()
        }
    }

    // Lets the helpers above fall back to the default back handling
    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // Order matters: an open drawer consumes the back press before any dialog or exit is
        // considered.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if(drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START) else {
            val sharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
            val msg = sharedPreferences.getString("title", "")
            // A non-empty stored title selects the message dialog; an empty title, which is the
            // default when the key is missing, moves on to the ad check.
            if(msg!!.isNotEmpty()) {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.custom_dialog_red)
                val titleRed = dialog.findViewById<TextView>(R.id.title_red)
                val msgRed = dialog.findViewById<TextView>(R.id.msg_red)
                val bottomTitle = dialog.findViewById<TextView>(R.id.bottom_title)
                val imgExit = dialog.findViewById<ImageView>(R.id.img_exit)
                val later = dialog.findViewById<ImageView>(R.id.cancel)
                titleRed.text = sharedPreferences.getString("title", "")
                msgRed.text = sharedPreferences.getString("message", "")
                bottomTitle.text = sharedPreferences.getString("bottom_title", "")

                imgExit.setOnClickListener(ExitDialogListener(this,dialog,sharedPreferences))
                later.setOnClickListener(DialogClickListener(this,0,dialog))
                dialog.show()
            } else if(nativeAd!=null) {
                    val listener = NativeAdAction(15, this)
                    // The ad view is inflated without a parent so it can be added into the
                    // dialog's card below; every asset view the layout offers is registered with
                    // the binder.
                    val inflater = layoutInflater.inflate(
                        R.layout.native_ad_view_full,
                        null
                    ) as NativeAdView
                    val viewBinder = NativeAdViewBinder.Builder(inflater)
                        .setAgeView(inflater.findViewById(R.id.age))
                        .setBodyView(inflater.findViewById(R.id.body))
                        .setCallToActionView(inflater.findViewById(R.id.cta))
                        .setDomainView(inflater.findViewById(R.id.domain))
                        .setFaviconView(inflater.findViewById(R.id.favicon))
                        .setFeedbackView(inflater.findViewById(R.id.feedback))
                        .setIconView(inflater.findViewById(R.id.icon))
                        .setMediaView(inflater.findViewById(R.id.media))
                        .setPriceView(inflater.findViewById(R.id.price))
                        .setRatingView(inflater.findViewById(R.id.rating))
                        .setReviewCountView(inflater.findViewById(R.id.review_count))
                        .setSponsoredView(inflater.findViewById(R.id.sponsored))
                        .setTitleView(inflater.findViewById(R.id.title))
                        .setWarningView(inflater.findViewById(R.id.warning))
                        .build()
                    // Binding comes before the dialog is built, so a NativeAdException skips the
                    // dialog entirely; the exception is only logged, and this back press then does
                    // nothing else, leaving the activity open.
                    try {
                        nativeAd?.bindNativeAd(viewBinder)
                        inflater.visibility = View.VISIBLE
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.custom_dialog)
                        dialog.findViewById<View>(R.id.tv_message).setOnClickListener(DialogClickListener(dialog,listener))
                        dialog.findViewById<View>(R.id.cancel).setOnClickListener(DialogCloseListener(5,dialog))
                        dialog.findViewById<CardView>(R.id.cv_image).addView(inflater)
                        dialog.show()
                    } catch (ex: NativeAdException) {
                        Log.d("TAGTAG", "exception: ${ex.message}")
                    }
            } else super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(R.style.Theme_RamazonYigirmaHikmat)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        val helper = BarcaDatabaseHelper(this)
        barcaDatabaseHelper = helper
        // Replace the stored database with a fresh copy when an update is pending
        try {
            // The old file is deleted before copying. needsUpgrade is cleared only after a
            // successful copy, so a failed copy leaves it set.
            if (helper.needsUpgrade) {
                // The existing file is removed first so no stale copy remains at that path when
                // copyDatabaseFromAssets runs.
                val dbFile = File(BarcaDatabaseHelper.databasePath + "barca_zikrlar.db")
                if (dbFile.exists()) {
                    dbFile.delete()
                }
                helper.copyDatabaseFromAssets()
                helper.needsUpgrade = false
            }
        } catch (mie: IOException) {
            // A failed copy becomes an Error, which ends startup with a crash instead of carrying
            // on with the file already deleted.
            throw kotlin.Error("UnableToUpdateDatabase")
        }
        // Open the database
        database = barcaDatabaseHelper!!.writableDatabase

        // Creating a arraylist
        items = ArrayList()
        // Add elements to the arraylist
        // Checking the cursor whether the next item in the table is available or not
        val cursor = database!!.rawQuery("SELECT * FROM tab", null)
        cursor.moveToFirst()
        // With an empty table moveToFirst fails and isAfterLast is already true, so the loop never
        // runs and the adapter gets an empty list.
        while (!cursor.isAfterLast) {
            val item = ZikrItem()
            item.title = cursor.getString(1)
            item.text = cursor.getString(2)
            items!!.add(item)
            cursor.moveToNext()
        }
        cursor.close()
        // Creating our custom adapter
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Lets the RecyclerView skip re-measuring itself when the adapter contents change, which
        // holds only while its size does not depend on the list.
        recyclerView.setHasFixedSize(true)
        // Defining the Layout Type
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Passing arraylist data to the adapter
        recyclerView.adapter = ZikrAdapter(items!!, ZikrItemClickListener(this, 1))

        // The subscription flag lives in the "pref" file, which is separate from the "app" and
        // "theme_prefs_key" files used elsewhere in this class.
        val sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE)
        // Проверяем, подписался ли пользователь пользователь на обновление контента
        if(!sharedPreferences.getBoolean("subscribed", false)) {
            // The task chain runs only while the flag is false; the completion callback receives
            // these same preferences.
            FirebaseMessaging.getInstance().h
                .onSuccessTask(SwitchingDelegate(8))
                .addOnCompleteListener(PrefsCallback(sharedPreferences))
        }
        BannerUtils.loadBanner(this, getString(R.string.adaptiveId), findViewById<ViewGroup>(R.id.banner_view))
        val adUnitId = getString(R.string.native_id)

        val loader = NativeAdLoader(this).apply {
            // The load callback gets a ZikrItemClickListener bound to this activity; the request
            // is sent at once and its result arrives asynchronously.
            setNativeAdLoadListener(NativeAdLoadCallback(8, ZikrItemClickListener(this@MainActivity, 0)))
        }
        loader.loadAd(NativeAdRequestConfiguration.Builder(adUnitId).build())
        // Holds the text passed to the rationale dialog below; because it starts empty, the blank
        // check always fills it with the fixed message.
        var settingsTxt = ""
        if(settingsTxt.isBlank()) {
            settingsTxt = "Вам нужно включить уведомления вручную. Разрешите доступ к уведомлениям чтобы быть в курсе событий. Нажмите кнопку \"Настройки\" и дайте разрешение на Уведомления"
        }

        // This is the same preferences file that MyApplication reads for the night mode; here it
        // also supplies the notification timestamp and counter.
        val prefsTheme = getSharedPreferences("theme_prefs_key", 0)
        // Registered on every onCreate because the Activity Result API requires registration
        // before the activity is started; the grant result goes to PrefsCallback.
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PrefsCallback(prefsTheme,)  )

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the whole prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val checkNotifyAllow = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (  !checkNotifyAllow) {
                // With no stored time, the default makes the difference huge, so a first run
                // passes. For example, a stored 1,000,000,000 ms and a current 1,172,800,000 ms
                // differ by exactly 172,800,000 ms, which is 48 hours, so the prompt is allowed;
                // one millisecond earlier it is not.
                val notifyNotificationTime =  prefsTheme.getLong("notify_not_allowed_time", 172_810_000L)
                val days48 = System.currentTimeMillis() - notifyNotificationTime >= 172_800_000L
                if(  days48 )  {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // If the system asks for a rationale, the dialog appears only once
                        // notify_not_allowed_count is above zero; otherwise the system permission
                        // prompt is launched directly.
                        when {
                            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                                if(prefsTheme.getInt("notify_not_allowed_count", 0) > 0) {
                                    val builder = AlertDialog.Builder(this)
                                    PermissionRationaleDialog(settingsTxt, 15, this).invoke(builder)
                                    // Skips showing the dialog on a finishing activity, where its
                                    // window could no longer be attached.
                                    if (!isFinishing) {
                                        builder.create().show()
                                    }
                                }
                            }
                            else -> {
                                // You can directly ask for the permission.
                                // The registered ActivityResultCallback gets the result of this request.
                                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The favourite action opens a plain dialog; every item, this one included, still goes on
        // to the superclass handler.
        if(id == R.id.action_favorite) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_layout)
            dialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (barcaBannerPending) {
            barcaBannerPending = false
            BannerUtils.loadBanner(this, getString(R.string.adaptiveId), findViewById(R.id.banner_view))
        }
    }

}
