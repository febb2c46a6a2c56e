/*
 * Holds a heading string, a drawable id and a colour id.
 */
package org.jaldelia.app.main

data class MainModel(
    var heading : String,
    var drawableId : Int,
    var colorId : String

)
