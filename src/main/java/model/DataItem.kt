package model

/** A labelled value of the base-station settings. */
data class DataItem(val label: String, val value: Any?)
