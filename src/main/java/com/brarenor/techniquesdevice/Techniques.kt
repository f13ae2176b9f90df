/*
 * Gives each technique its own screen. Every F class is an activity that hands one string resource
 * to the shared base, which inflates the common layout in onCreate and sets that string on its
 * text view. A new technique is another subclass naming its string.
 */
package com.brarenor.techniquesdevice

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A technique screen: shows its string, a heading and the guidance, in the shared layout.
 */
open class Technique(private val text: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.technique)
        // Android creates activities through a no-argument constructor, so each F subclass fixes
        // its resource id. getText keeps any styling in the string resource, and the lookup has to
        // follow setContentView, which creates the view.
        findViewById<TextView>(R.id.text).text = getText(text)
    }
}

// Card i of the home list opens F(i+1).
class F1 : Technique(R.string.f1)
class F2 : Technique(R.string.f2)
class F3 : Technique(R.string.f3)
class F4 : Technique(R.string.f4)
class F5 : Technique(R.string.f5)
class F6 : Technique(R.string.f6)
class F7 : Technique(R.string.f7)
class F8 : Technique(R.string.f8)
class F9 : Technique(R.string.f9)
class F10 : Technique(R.string.f10)
class F11 : Technique(R.string.f11)
class F12 : Technique(R.string.f12)
class F13 : Technique(R.string.f13)
class F14 : Technique(R.string.f14)
class F15 : Technique(R.string.f15)
class F16 : Technique(R.string.f16)
class F17 : Technique(R.string.f17)
class F18 : Technique(R.string.f18)
class F19 : Technique(R.string.f19)
class F20 : Technique(R.string.f20)
class F21 : Technique(R.string.f21)
class F22 : Technique(R.string.f22)
class F23 : Technique(R.string.f23)
class F24 : Technique(R.string.f24)
class F25 : Technique(R.string.f25)
class F26 : Technique(R.string.f26)
class F27 : Technique(R.string.f27)
class F28 : Technique(R.string.f28)
class F29 : Technique(R.string.f29)
