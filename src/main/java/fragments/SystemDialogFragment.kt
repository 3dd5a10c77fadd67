/*
 * Shows a fixed-size dialog with a title and an HTML body rendered in a WebView. newInstance
 * stores both strings in the arguments, onCreate picks a style without a title bar, onCreateView
 * fills the title and loads the HTML, and onStart sizes the window to 290 by 400 dp with a
 * transparent background so only the layout's own drawing shows.
 */
package fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util.DensityUtil
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.DialogFragmentSystemBinding

class SystemDialogFragment : DialogFragment() {
    lateinit var binding: DialogFragmentSystemBinding
    companion object DialogFactory{
        fun newInstance(title: String, html: String): SystemDialogFragment {
            val fragment = SystemDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("html", html)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentSystemBinding.inflate(inflater,container,false)
        // Without arguments the title and web view stay as inflated.
        val bundle = arguments
        if (bundle != null) {
            val title = bundle.getString("title")
            val html = bundle.getString("html")
            binding.tvTitle.text = title
            binding.webview.settings.setSupportZoom(false)
            binding.webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // Loads the markup directly with a null base URL; a missing html string gives an empty
            // page.
            binding.webview.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The safe calls make this a no-op when the fragment has no dialog.
        val window = dialog?.window
        window?.setLayout(DensityUtil.dpToPx(290f), DensityUtil.dpToPx(400f))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for it to apply.
        setStyle(STYLE_NO_TITLE, R.style.ios_bottom_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
