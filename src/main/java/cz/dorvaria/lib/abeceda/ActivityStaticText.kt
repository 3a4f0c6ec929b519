/*
 * Shows a web page addressed by the intent's "URL" extra, or a short missing-URL notice, and puts
 * the "TITLE" extra into the header.
 */
package cz.dorvaria.lib.abeceda

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.iambedant.text.OutlineTextView

class ActivityStaticText : AppCompatActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_static_text)

		// This checks the activity's own title, not the TITLE extra; the web view is filled only
		// when that title is non-null.
		if (title != null) {
			findViewById<WebView>(R.id.webview_st).apply {
				val s = intent.extras?.get("URL") as String?
				if (s != null)
					loadUrl(s)
				else
					loadData("<HTML><BODY>Missing URL</BODY></HTML>", null, null)
			}
		}
		findViewById<OutlineTextView>(R.id.header_main_title)?.apply {
			text = intent.extras?.get("TITLE") as String?
		}
	}

}
