/*
 * Shows a dialog with no title bar, styled by ThemeIds.dialogTheme, whose whole content is the
 * inflated background layout; setStyle runs in onCreate so the style is in place before the dialog
 * is built.
 */
package app.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.picker.ThemeIds
import com.synonor.authentication.databinding.FragmentBackgroundDialogBinding

class BackgroundDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentBackgroundDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ThemeIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentBackgroundDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance() = BackgroundDialogFragment()
    }
}
