/*
 * Builds a session-flow screen with two link texts, bound to the SessionViewModel owned by the
 * hosting SessionActivity. onCreate takes the view model. onCreateView inflates and binds the
 * layout and stops the window resizing for the keyboard. onViewCreated runs after that and fills
 * the two text views. Each text is a string resource whose placeholders are replaced with link
 * names, and where a name is found, a LinkSpan over it makes that part clickable; the spans are
 * told apart by the number passed to each. If the agreement text lacks either name, it is shown as
 * plain text and a click anywhere on the view opens a web page.
 */
package me.daldelia.telnovel.modules.session.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import me.daldelia.telnovel.databinding.FragmentLoginBinding
import app.listeners.LinkSpan
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.custom.WebViewActivity
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.SessionViewModel
import java.util.Locale

class LoginFragment : BaseFragment() {

    private lateinit var viewModel: SessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? SessionActivity)?.let {
            // This needs a SessionActivity host. Otherwise viewModel stays uninitialized and
            // onCreateView throws when it reads it.
            viewModel = it.viewModel
        }
    }

    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)

        fragmentView = binding.root
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // ADJUST_NOTHING keeps the window at full size, so the keyboard covers content instead of
        // resizing it. The mode belongs to the activity window, so it lasts until another screen
        // sets its own.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val template = getString(R.string.string_processing_body_agree_terms)
        val tos = getString(R.string.string_tos_link_name)
        val privacyPolicy = getString(R.string.string_privacy_policy_link_name)

        val text = template.replace(
            "_TOS_",
            tos
        ).replace("_PRIVACY_POLICY_", privacyPolicy)
        val spannableString = SpannableString(text)

        val termsOfServiceLinkListener = LinkSpan(this, 1)
        val privacyPolicySpanListener = LinkSpan(this, 2)

        val tosStartIndex = text.indexOf(tos)
        val privacyPolicyStartIndex = text.indexOf(privacyPolicy)

        // Both names must be found after index 0. If either sits at 0 or is missing, neither span
        // is set and the else branch runs.
        if (tosStartIndex > 0 && privacyPolicyStartIndex > 0) {
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span, but text
            // inserted at its end does not.
            spannableString.setSpan(
                termsOfServiceLinkListener,
                tosStartIndex,
                tosStartIndex + tos.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                privacyPolicySpanListener,
                privacyPolicyStartIndex,
                privacyPolicyStartIndex + privacyPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.tvTOS.text = spannableString
            // LinkMovementMethod routes touches on the text to the clickable spans set on it;
            // without it, the spans never receive clicks.
            binding.tvTOS.movementMethod = LinkMovementMethod.getInstance()

        } else {
            binding.tvTOS.text = text
            // What ViewClickListener(this, 2) does; that class's other kinds serve screens left out
            // of the build.
            binding.tvTOS.setOnClickListener {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The page path takes the device's default language code.
                val url = Uri.parse("https://tickets.example/${Locale.getDefault().language ?: "en"}/privacy-policy")
                intent.putExtra("extraUrl", url.toString())
                intent.putExtra("extraTitle", getString(R.string.privacy_policy_title))
                startActivity(intent)
            }
        }

        // process the sign up click label
        val signUpClickTemplate = getString(R.string.string_signup_click_title)
        val signUpHere = getString(R.string.string_signup_click_label)

        // Uses the same scheme as above with one placeholder: "_HERE_" is replaced, and the first
        // match of the label becomes the LinkSpan(this, 0) link.
        val signUpSS = SpannableString(signUpClickTemplate.replace("_HERE_", signUpHere))
        val signUpListener = LinkSpan(this, 0)
        val signUpIndex = signUpSS.indexOf(signUpHere)

        // When the label is at index 0 or missing, nothing is assigned here and tvNewEvent keeps
        // whatever its layout gave it.
        if (signUpIndex > 0) {
            signUpSS.setSpan(
                signUpListener,
                signUpIndex,
                signUpIndex + signUpHere.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.tvNewEvent.text = signUpSS
            binding.tvNewEvent.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
