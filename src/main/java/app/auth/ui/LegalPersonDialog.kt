/*
 * An untitled dialog that only inflates its layout and has no behavior of its own. newInstance
 * builds it with no arguments.
 */
package app.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.picker.ThemeIds
import com.synonor.authentication.databinding.FragmentLegalPersonDialogBinding

class LegalPersonDialog : DialogFragment() {

    private lateinit var binding: FragmentLegalPersonDialogBinding

    companion object {
        fun newInstance(): LegalPersonDialog {
            return LegalPersonDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ThemeIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so it can be read only from onCreateView onward.
        binding = FragmentLegalPersonDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
