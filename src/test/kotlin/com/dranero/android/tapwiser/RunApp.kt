package com.dranero.android.tapwiser

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric as Android would: the manifest's Application, androidx.startup's
 * InitializationProvider (Robolectric starts no content provider by itself), then the launcher
 * activity, optionally with a deeplink URI (-Drunapp.uri). Prints the view tree and writes a
 * screenshot. Robolectric's only host API is a JUnit runner, so main() hands one to JUnitCore.
 * Run with `mvn -q -Prun-app -DskipTests test` (see app/pom.xml).
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val manifest = File(System.getProperty("runapp.manifest", "target/merged-manifest/AndroidManifest.xml")).readText()
        val missing = startClasses(manifest).filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }
        if (missing.isNotEmpty()) {
            System.err.println("Cannot start: not in the build yet (see excluded-sources.txt): " + missing.joinToString())
            System.exit(2)
        }
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    /** The application class, the launcher activity and the startup initializers that the merged manifest names. */
    private fun startClasses(manifest: String): List<String> {
        val app = Regex("<application[^>]*android:name=\"([^\"]+)\"").find(manifest)?.groupValues?.get(1)
        val launcher = Regex("<activity[^>]*android:name=\"([^\"]+)\"[^>]*>((?:(?!</activity>).)*)</activity>", RegexOption.DOT_MATCHES_ALL)
            .findAll(manifest).firstOrNull { it.groupValues[2].contains("android.intent.category.LAUNCHER") }?.groupValues?.get(1)
        val initializers = Regex("<meta-data[^>]*android:name=\"([^\"]+)\"[^>]*android:value=\"androidx.startup\"")
            .findAll(manifest).map { it.groupValues[1] }
        return listOfNotNull(app, launcher ?: "(no launcher activity)") + initializers
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("runapp.uri")?.takeIf { it.isNotBlank() }?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                println("== view tree of " + activity.javaClass.name + " (title: " + activity.title + ")")
                dump(root, 0)
                val out = File(System.getProperty("runapp.out", "target/runapp-screenshot.png"))
                val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bmp))
                out.parentFile?.mkdirs()
                out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== screenshot " + bmp.width + "x" + bmp.height + " -> " + out.absolutePath)
            }
        }
    }

    private fun dump(v: View, depth: Int) {
        val text = (v as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + " " + v.width + "x" + v.height + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
