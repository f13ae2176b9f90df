package com.brarenor.techniquesdevice

/**
 * One card of the home list: its image as "drawable://<resource id>" and its title.
 */
class Card(val image: String, val title: String)
