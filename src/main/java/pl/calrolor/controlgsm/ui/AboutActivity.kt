package pl.calrolor.controlgsm.ui

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.ActivityAboutBinding

/**
 * Information about the application, started by the logo in MainActivity: name, version from the
 * package and the links to the product page, the privacy policy and the maker of the controllers.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AboutActivity : Hilt_AboutActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.aboutNameTV.text = getString(R.string.app_name)
        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        binding.aboutVersionTV.text = getString(R.string.about_version, version)

        openOnClick(binding.aboutProductLinkTV, getString(R.string.about_product_url))
        openOnClick(binding.aboutPrivacyTV, getString(R.string.about_privacy_url))
        openOnClick(binding.aboutDtmLinkTV, getString(R.string.about_dtm_url))
    }

    // Underlines the link and opens its address in the browser
    private fun openOnClick(link: TextView, url: String) {
        link.paintFlags = link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        link.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
