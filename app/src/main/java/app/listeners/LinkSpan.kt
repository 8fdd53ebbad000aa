/*
 * A clickable span for login-screen text that opens a page chosen by mode, with the device
 * language code as the first path segment. Mode 0 hands the business page to an external viewer
 * through ACTION_VIEW. Mode 1 opens the terms of service in WebViewActivity, and any other mode
 * opens the privacy policy there, each passing the URL and a localized title as extras. When
 * drawn, the span is white and has no underline.
 */
package app.listeners

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.util.Locale
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.custom.WebViewActivity
import me.daldelia.telnovel.modules.session.views.LoginFragment

class LinkSpan(val fragment: LoginFragment, val mode: Int): ClickableSpan() {

    override fun onClick(widget: View) {
      when(mode){
          0->fragment.startActivity(Intent(Intent.ACTION_VIEW,
              Uri.parse("https://vendor.example/" + (Locale.getDefault().language
                  ?: "en") + "/business")))

          1-> {
              val intent = Intent(fragment.activity, WebViewActivity::class.java)
              // The URI is built and then turned back into a string, because WebViewActivity reads
              // the address as a string extra under "extraUrl".
              intent.putExtra("extraUrl", Uri.parse("https://vendor.example/" + (Locale.getDefault().language ?: "en") + "/tos").toString())
              intent.putExtra("extraTitle", fragment.getString(R.string.term_of_service))
              fragment.startActivity(intent)
          }

          else->{
              val intent = Intent(fragment.activity, WebViewActivity::class.java)
              intent.putExtra("extraUrl", Uri.parse("https://vendor.example/" + (Locale.getDefault().language ?: "en") + "/privacy-policy").toString())
              intent.putExtra("extraTitle", fragment.getString(R.string.privacy_policy))
              fragment.startActivity(intent)
          }

      }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link styling is applied first, and the color and underline settings below
        // then override it.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#FFFFFF")
        ds.isUnderlineText = false
    }
}
