/*
 * Hosts the app's Compose UI: onCreate sets the content to Ui, passing this activity.
 */
package de.tormetra.safebagscanner

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Ui(this)
        }
    }
}
