/*
 * One default Gson instance shared by the whole process.
 */
package util

import com.google.gson.Gson

object JsonUtils {
    val gson = Gson()
}
