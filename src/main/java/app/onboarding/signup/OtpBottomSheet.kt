/*
 * Bottom sheet with four OTP input fields, a resend countdown and a loading indicator. Set
 * phoneNumber and listener before showing it, because onCreateView reads phoneNumber and every
 * completion path calls listener. Typing into the fields or calling fillOtp ends at the same
 * point. Either way the timer is cancelled, the progress bar is shown and listener.onOtpEntered
 * receives the code. While the sheet's view exists, it also registers itself in
 * ColorPalette.state.
 */
package app.onboarding.signup

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.OtpViewBinding
import app.resource.ColorPalette
import app.resource.OtpInputWatcher
import app.resource.OtpInputWatcher.OnAllFilledListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import master.feed.news.video.R

class OtpBottomSheet : BottomSheetDialogFragment(), OtpListener {
    private var timer: CountDownTimer? = null
    var binding: OtpViewBinding? = null
    var listener: OtpDialogListener? = null
    var phoneNumber = ""
    /**
     * Counts down from 30, lowered by one on each tick and shown after the resend_otp_in text. It
     * is reset to INITIAL_STATE when the timer finishes.
     */
    var secondsLeft = 30

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    fun startTimer() {
        secondsLeft = 30
        // Cancels any running countdown so a restart from the resend link never leaves two timers
        // updating the label.
        timer?.cancel()
        // During the first call from onCreateView, binding is still null, so this colour change is
        // skipped.
        binding?.tvResend?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )
        // Runs for 30 seconds with one-second ticks.
        timer = object : CountDownTimer(30000, 1000) {
            override fun onFinish() {
                secondsLeft = INITIAL_STATE
                binding?.tvResend?.text = getString(R.string.click_to_resend_otp)
                binding?.tvResend?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_500
                    )
                )
                // Only after the countdown ends does tapping the label request a resend and
                // restart the 30-second cycle.
                binding?.tvResend?.setOnClickListener {
                    listener?.onResendRequested()
                    startTimer()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                secondsLeft--
                binding?.tvResend?.text = "${getString(R.string.resend_otp_in)}$secondsLeft"
                // Replaces any resend handler with a no-op, so taps do nothing while the countdown
                // runs.
                binding?.tvResend?.setOnClickListener { }
            }
        }
        timer?.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        startTimer()
        binding = OtpViewBinding.inflate(inflater, container, false)
        binding!!.tvSubTitle.text =
            "${getString(R.string.we_have_sent_an_otp_to_your_mobile_number)}$phoneNumber"
        // Stores this sheet as the OtpListener in ColorPalette.state, so anything holding that
        // field can fill the code through fillOtp.
        ColorPalette.state = this
        // All four fields are shared with each watcher, together with the field the watcher is
        // attached to and the completion listener.
        val texts =
            arrayOf(binding!!.etOne, binding!!.etTwo, binding!!.etThree, binding!!.etFour)
        binding!!.etOne.addTextChangedListener(
            OtpInputWatcher(
                binding!!.etOne,
                texts,
                otpCompleteListener
            )
        )
        binding!!.etTwo.addTextChangedListener(
            OtpInputWatcher(
                binding!!.etTwo,
                texts,
                otpCompleteListener
            )
        )
        binding!!.etThree.addTextChangedListener(
            OtpInputWatcher(
                binding!!.etThree,
                texts,
                otpCompleteListener
            )
        )
        binding!!.etFour.addTextChangedListener(
            OtpInputWatcher(
                binding!!.etFour,
                texts,
                otpCompleteListener
            )
        )
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the countdown so no tick or finish callback touches the label after the sheet
        // closes.
        timer?.cancel()
    }

    /**
     * Called by the input watchers once all four fields hold input. It joins the fields in order
     * to form the code.
     */
    private var otpCompleteListener: OnAllFilledListener = object : OnAllFilledListener {
        override fun onFilled() {
            timer?.cancel()
            binding?.pbLoading?.visibility = View.VISIBLE
            val otp =
                binding?.etOne?.text.toString() + binding?.etTwo?.text.toString() + binding?.etThree?.text.toString() + binding?.etFour?.text.toString()
            listener?.onOtpEntered(otp)
        }
    }

    /**
     * Fills the fields from the first four characters, but passes the whole string on. For
     * example, "12345" shows 1, 2, 3, 4 and sends "12345". A string shorter than four characters
     * throws on indexing. That is caught and printed, so the fields set so far stay filled and the
     * listener is not called.
     */
    override fun fillOtp(otp: String) {
        try {
            binding?.etOne?.setText(otp[0].toString())
            binding?.etTwo?.setText(otp[1].toString())
            binding?.etThree?.setText(otp[2].toString())
            binding?.etFour?.setText(otp[3].toString())

            timer?.cancel()
            binding?.pbLoading?.visibility = View.VISIBLE
            listener?.onOtpEntered(otp)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * Implemented by the host to verify an entered code and to request a new one.
     */
    interface OtpDialogListener {
        fun onOtpEntered(otp: String)
        fun onResendRequested()
    }
}
