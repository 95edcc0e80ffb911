package com.dranero.android.tapwiser

import android.content.Intent
import backend.BackendStandIn
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.ui.MainActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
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
 * activity, optionally with a deeplink URI (-Drunapp.uri), and each activity it starts in turn up to
 * the main screen, with the backend stand-in on loopback. Prints the view tree and writes a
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
        // The backend stand-in on loopback, which the app's base-URL setting points at.
        // The seed data's user signs in, on a debug build (plain HTTP to the stand-in), unless the
        // command line says otherwise.
        if (System.getProperty("signin.accountId").isNullOrEmpty()) System.setProperty("signin.accountId", "user-1-b2c_1_signin")
        if (System.getProperty("app.debug").isNullOrEmpty()) System.setProperty("app.debug", "true")
        // Remote-config values in place of the defaults, from a properties file (key=value) the command line names.
        System.getProperty("runapp.remoteConfig")?.takeIf { it.isNotBlank() }?.let { path ->
            java.util.Properties().apply { File(path).reader().use { load(it) } }.forEach { (key, value) -> System.setProperty("remoteConfig.$key", value.toString()) }
        }
        val backend = BackendStandIn.start()
        NetworkSettings.baseUrl = backend.baseUrl
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityChain.prepareDevice(context)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("runapp.uri")?.takeIf { it.isNotBlank() }?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        // Android's part: each activity that the one on screen starts takes its place, up to the main screen.
        val chain = ActivityChain(intent)
        chain.runUntil(MainActivity::class.java)
        val activity = chain.activity
        val root = activity.window.decorView
        // As a screen would, each round draws the window too: Compose lays out (and so loads) what first shows in a draw.
        repeat(5) {
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); Thread.sleep(1000)
        }
        println("== view tree of " + activity.javaClass.name + " (title: " + activity.title + ")")
        dump(root, 0)
        val out = File(System.getProperty("runapp.out", "target/runapp-screenshot.png"))
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot " + bmp.width + "x" + bmp.height + " -> " + out.absolutePath)
        backend.close()
    }

    private fun dump(v: View, depth: Int) {
        val text = (v as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + " " + v.width + "x" + v.height + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
