/*
 * Holds app-wide constants: a support link, a contact-picker request code and a node id key.
 */
package com.pririnex.util

class Const {
    companion object {
        const val supportAddress = "https://support.example"
        const val PICK_CONTACT_REQUEST = 10001
        const val NODE_ID = "node_id"
    }
}
