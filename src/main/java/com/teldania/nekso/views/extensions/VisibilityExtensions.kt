/*
 * Extension helpers that toggle a view's visibility, either directly or with a 400 ms alpha fade.
 * setVisible hides with GONE, and setInvisible hides with INVISIBLE, so the view keeps its layout
 * space. The animated versions make the view visible before fading it in. When hiding, they switch
 * the view away only once the fade-out ends.
 */
package com.teldania.nekso.views.extensions

import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.view.View

fun View.setVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setInvisible(isInvisible: Boolean) {
    this.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

/**
 * true when VISIBLE; setting it works as [setVisible] (false makes the view GONE).
 */
var View.visible: Boolean
    get() = this.visibility == View.VISIBLE
    /**
     * The JVM name stops this setter from clashing with the setVisible(Boolean) extension, which
     * compiles to the same static signature.
     */
    @JvmName("setVisibleProperty") set(value) = setVisible(value)

/**
 * When showing, the view is made visible at zero alpha so the fade starts from transparent. When
 * hiding, the fade starts from the current alpha and the view becomes GONE at the end.
 */
fun View.setVisibleWithAnimation(isVisible: Boolean) {
    if (isVisible) {
        setVisible(isVisible)
        ViewCompat.setAlpha(this, 0f)
    }

    ViewCompat.animate(this)
            .alpha((if (isVisible) 1f else 0f))
            .setDuration(400)
            .setInterpolator(LinearOutSlowInInterpolator())
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(view: View) {
                    if (isVisible) {
                        setVisible(isVisible)
                    }
                }

                override fun onAnimationEnd(view: View?) {
                    if (!isVisible) {
                        setVisible(isVisible)
                    }
                }
            }).start()
}

/**
 * The parameter is inverted: false shows the view by fading it in, and true fades it out and
 * leaves it INVISIBLE.
 */
fun View.setInvisibleWithAnimation(isVisible: Boolean) {
    if (!isVisible) {
        setInvisible(isVisible)
        ViewCompat.setAlpha(this, 0f)
    }

    ViewCompat.animate(this)
            .alpha((if (!isVisible) 1f else 0f))
            .setDuration(400)
            .setInterpolator(LinearOutSlowInInterpolator())
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(view: View) {
                    if (!isVisible) {
                        setInvisible(isVisible)
                    }
                }

                override fun onAnimationEnd(view: View?) {
                    if (isVisible) {
                        setInvisible(isVisible)
                    }
                }
            }).start()
}
