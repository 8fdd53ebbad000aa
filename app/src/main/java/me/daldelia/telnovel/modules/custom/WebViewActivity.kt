/*
 * Shows a web page in its own activity. onCreate takes a title and a URL from the launching
 * intent's extras and loads the URL into the bound web view. It then installs the layout's toolbar
 * as the action bar with an up button tinted grey.
 */
package me.daldelia.telnovel.modules.custom

import android.content.pm.ActivityInfo
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.WebViewBinding
import me.daldelia.telnovel.R

class WebViewActivity: AppCompatActivity() {

    private var title: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The portrait lock comes from a boolean resource, so it can differ between resource
        // configurations.
        if (resources.getBoolean(R.bool.portrait_only))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val binding: WebViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)

        title = intent.getStringExtra("extraTitle")
        val url = intent.getStringExtra("extraUrl")
        // With no URL extra nothing is loaded and the web view stays empty.
        url?.let {
            binding.webView.loadUrl(it)
        }

        // The safe cast leaves toolbar null if the view with this id is not a Toolbar, and the
        // tint steps below then do nothing.
        val toolbar = findViewById<View>(R.id.toolbar) as? Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = title

        val mainColor = ContextCompat.getColor(this, R.color.dull_grey)
        // BlendModeColorFilter exists only from API 29 (Q), so older versions use the PorterDuff
        // overload with the same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            toolbar?.navigationIcon?.colorFilter = BlendModeColorFilter(mainColor, BlendMode.SRC_ATOP)
        } else {
            toolbar?.navigationIcon?.setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

}
