/*
 * Turns a list of cards into rows of the given layout, filling each row's title text and image
 * view. Every image string must end in a numeric drawable resource id.
 */
package com.brarenor.techniquesdevice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

/**
 * Shows each card in the given row layout: its title and the drawable that its image string names.
 */
class CustomListAdapter(context: Context, private val layout: Int, cards: List<Card>) :
    ArrayAdapter<Card>(context, layout, cards) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; both views are rewritten below, so nothing from its
        // previous card remains.
        val row = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        val card = getItem(position)!!
        row.findViewById<TextView>(R.id.title).text = card.title
        row.findViewById<ImageView>(R.id.image)
            .setImageResource(card.image.removePrefix("drawable://").toInt())
        return row
    }
}
