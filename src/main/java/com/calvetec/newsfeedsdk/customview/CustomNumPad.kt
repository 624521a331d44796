/*
 * Inflates a number pad layout into this LinearLayout, finds ten digit keys and two auxiliary
 * buttons, and gives each a click listener object built around this view. Typed text is kept in
 * enteredText; appendDigit lengthens it and passes the whole string to the OnTextChangeListener
 * set through setListener, so a listener set later sees only changes made after it was set.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.feed.listeners2.OnTextChangeListener
import app.feed.ui.NumPadDigit0Listener
import app.feed.ui.NumPadDigit1Listener
import app.feed.ui.NumPad2Listener
import app.feed.ui.NumPadDigit3Listener
import app.feed.ui.NumPad4Listener
import app.feed.ui.NumPad5Listener
import app.feed.ui.NumPadDigit6Listener
import app.feed.ui.NumPad7Listener
import app.feed.ui.NumPadDigit8Listener
import app.feed.ui.NumPad9Listener
import app.feed.ui.NumPadBackspaceListener
import app.feed.ui.NumPadDotListener
import master.feed.news.video.R

class CustomNumPad(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Full string entered so far; it starts empty, and appendDigit only lengthens it, with no
     * limit on length.
     */
    var enteredText : String = ""
    var numPadListener : OnTextChangeListener? = null;

    init {
        // inflate attaches the layout as children of this view, and the key lookups below search
        // the tree it returns.
        val customNumPad = inflate(context, R.layout.layout_custom_numpad, this)

        val numPad0: TextView = customNumPad.findViewById(R.id.key0)
        val numPad1: TextView = customNumPad.findViewById(R.id.key1)
        val numPad2: TextView = customNumPad.findViewById(R.id.key2)
        val numPad3: TextView = customNumPad.findViewById(R.id.key3)
        val numPad4: TextView = customNumPad.findViewById(R.id.key4)
        val numPad5: TextView = customNumPad.findViewById(R.id.key5)
        val numPad6: TextView = customNumPad.findViewById(R.id.key6)
        val numPad7: TextView = customNumPad.findViewById(R.id.key7)
        val numPad8: TextView = customNumPad.findViewById(R.id.key8)
        val numPad9: TextView = customNumPad.findViewById(R.id.key9)

        val leftAuxBtn: TextView = customNumPad.findViewById(R.id.leftAuxBtn)
        // The right button is looked up as the AppCompat image view type and held as its ImageView
        // supertype, since only a click listener is set on it.
        val rightAuxBtn: ImageView = customNumPad.findViewById<AppCompatImageView>(R.id.rightAuxBtn)

        // Each key gets its own listener instance holding a reference to this pad; the dot and
        // backspace handlers are wired the same way on the two auxiliary buttons.
        numPad0.setOnClickListener(NumPadDigit0Listener(this))
        numPad1.setOnClickListener(NumPadDigit1Listener(this))
        numPad2.setOnClickListener(NumPad2Listener(this))
        numPad3.setOnClickListener(NumPadDigit3Listener(this))
        numPad4.setOnClickListener(NumPad4Listener(this))
        numPad5.setOnClickListener(NumPad5Listener(this))
        numPad6.setOnClickListener(NumPadDigit6Listener(this))
        numPad7.setOnClickListener(NumPad7Listener(this))
        numPad8.setOnClickListener(NumPadDigit8Listener(this))
        numPad9.setOnClickListener(NumPad9Listener(this))

        leftAuxBtn.setOnClickListener(NumPadDotListener(this))
        rightAuxBtn.setOnClickListener(NumPadBackspaceListener(this))
    }

    fun setListener(listener: OnTextChangeListener) {
        this.numPadListener = listener
    }

    /**
     * Appends first and then notifies with the whole text: with enteredText "12", appendDigit("3")
     * makes it "123" and the listener receives "123"; with no listener set, the text still grows.
     */
    fun appendDigit(digit: String) {
        enteredText += digit
        numPadListener?.onTextChanged(enteredText)
    }

    companion object {
        const val defaultValue = 0
    }
}
