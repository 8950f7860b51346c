package com.weldetra.android.eve.link

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.weldetra.android.trion.base.BaseActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseDynamicLinkReceiverActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the link once, opens its target if there is one, and always closes this
        // activity afterwards. It starts once the activity has its context (the lookup reads it).
        lifecycleScope.launch {
            val uri = fetchDynamicLinkUri()
            if (uri != null) {
                val intent = LinkDispatcher.createLinkIntent(
                        this@FirebaseDynamicLinkReceiverActivity, uri, false, 0, 0)
                startActivity(intent)
            }
            finish()
        }
    }

    suspend fun fetchDynamicLinkUri(): Uri? {
        // waits for the pending link task, so it runs off the main thread
        return withContext(Dispatchers.IO) {
            // Obtains the analytics instance before reading the link.
            FirebaseAnalytics.getInstance(applicationContext)
            val dynamicLinks = FirebaseDynamicLinks.getInstance()

            val pendingDynamicLinkDataTask = dynamicLinks.getDynamicLink(intent)
            try {
                val data = Tasks.await(pendingDynamicLinkDataTask)
                data?.link
            } catch (e: ExecutionException) {
                // A failed or interrupted lookup counts as no link, so the activity only finishes.
                null
            } catch (e: InterruptedException) {
                null
            }
        }
    }
}
