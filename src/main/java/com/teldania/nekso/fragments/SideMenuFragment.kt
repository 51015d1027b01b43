/*
 * Extends the shared side menu with a payments entry, a login label in the drawer header and a
 * footer that switches between login and logout text. Taps on nvSideMenu come here first, and any
 * item other than payments falls through to the parent handler. mLblLogin is lateinit, so
 * setMenuHeaderComponents must assign it before setSessionUI or clearSessionUI runs, or those
 * calls throw.
 */
package com.teldania.nekso.fragments

import android.os.Bundle
import android.support.design.widget.NavigationView
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.teldania.nekso.R
import com.teldania.nekso.activities.DefaultActivity
import com.teldania.nekso.activities.NeedLoginActivity
import com.teldania.nekso.activities.PaymentMethodsActivity
import com.teldania.nekso.models.UserProfile
import com.teldania.nekso.utils.Functions

class SideMenuFragment : DefaultSideMenuFragment() {

    private lateinit var mLblLogin: TextView

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the listener so onNavigationItemSelected receives taps from
        // the drawer.
        getView()!!.findViewById<NavigationView>(R.id.nvSideMenu).setNavigationItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The analytics event is sent before payment methods open; the host must be a
            // DefaultActivity or the cast throws.
            R.id.navPayments -> selectMenuOption(R.string.ga_label_my_cards) {
                                                sendGAEvent(R.string.ga_label_payments)
                                                PaymentMethodsActivity.show(mActivity as DefaultActivity)
                                            }
            else -> super.onNavigationItemSelected(item)
        }
    }

    override fun setMenuHeaderComponents() {
        super.setMenuHeaderComponents()
        // Header index 0 is the first header view inflated into the NavigationView.
        mLblLogin = getView()!!.findViewById<NavigationView>(R.id.nvSideMenu).getHeaderView(0).findViewById<View>(R.id.lblLogin) as TextView
        Functions.setDrawableRight(mActivity as DefaultActivity, R.drawable.ic_arrow_forward, R.color.White, mLblLogin)
        mLblLogin.setOnClickListener {
            closeSideMenu()
            NeedLoginActivity.show(mActivity as DefaultActivity)
        }
    }

    override fun setSessionUI(userProfile: UserProfile) {
        super.setSessionUI(userProfile)
        mLblLogin.visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.lblFooterSideMenu).text = getString(R.string.bl_side_menu_footer_logout)
    }

    override fun clearSessionUI() {
        super.clearSessionUI()
        mLblLogin.visibility = View.VISIBLE
        getView()!!.findViewById<TextView>(R.id.lblFooterSideMenu).text = getString(R.string.bl_side_menu_footer_login)
    }
}
