/*
 * Declares the license record and the fixed list of bundled libraries shown on the third-party
 * license screen. getAllLicenses builds a new list on each call, always in the same order. Each
 * entry pairs a display name and artifact coordinate with a source repository and a license name
 * and link.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

/**
 * One open source library that the SDK ships with: its name and artifact, where its source is, and
 * the licence it is under.
 */
data class License(
    val name: String,
    val artifactId: String,
    val sourceUrl: String,
    val licenseName: String,
    val licenseUrl: String,
)

/**
 * Shared by every entry under Apache 2.0. Apollo Kotlin, Glide and SQLCipher carry their own
 * license name and link instead, so changing this text does not touch them.
 */
private const val APACHE_2 = "Apache License 2.0"
/**
 * Paired with APACHE_2 in each Apache entry, so keep the two together when adding a library under
 * that license.
 */
private const val APACHE_2_URL = "https://www.apache.org/licenses/LICENSE-2.0"

/**
 * The libraries that the SDK's build puts in the app, in the order the screen lists them.
 */
fun getAllLicenses(): List<License> = listOf(
    License("AndroidX", "androidx", "https://github.com/androidx/androidx", APACHE_2, APACHE_2_URL),
    License("Jetpack Compose", "androidx.compose", "https://github.com/androidx/androidx", APACHE_2, APACHE_2_URL),
    License("Kotlin", "org.jetbrains.kotlin:kotlin-stdlib", "https://github.com/JetBrains/kotlin", APACHE_2, APACHE_2_URL),
    License("kotlinx.coroutines", "org.jetbrains.kotlinx:kotlinx-coroutines-core", "https://github.com/Kotlin/kotlinx.coroutines", APACHE_2, APACHE_2_URL),
    License("kotlinx.serialization", "org.jetbrains.kotlinx:kotlinx-serialization-json", "https://github.com/Kotlin/kotlinx.serialization", APACHE_2, APACHE_2_URL),
    License("Apollo Kotlin", "com.apollographql.apollo:apollo-runtime", "https://github.com/apollographql/apollo-kotlin", "MIT License", "https://opensource.org/licenses/MIT"),
    License("OkHttp", "com.squareup.okhttp3:okhttp", "https://github.com/square/okhttp", APACHE_2, APACHE_2_URL),
    License("Volley", "com.android.volley:volley", "https://github.com/google/volley", APACHE_2, APACHE_2_URL),
    License("Gson", "com.google.code.gson:gson", "https://github.com/google/gson", APACHE_2, APACHE_2_URL),
    License("Glide", "com.github.bumptech.glide:glide", "https://github.com/bumptech/glide", "BSD, part MIT and Apache 2.0", "https://github.com/bumptech/glide/blob/master/LICENSE"),
    License("Epoxy", "com.airbnb.android:epoxy", "https://github.com/airbnb/epoxy", APACHE_2, APACHE_2_URL),
    License("SQLCipher for Android", "net.zetetic:sqlcipher-android", "https://github.com/sqlcipher/sqlcipher-android", "BSD-style License", "https://www.zetetic.net/sqlcipher/license/"),
    License("Tink", "com.google.crypto.tink:tink-android", "https://github.com/tink-crypto/tink-java", APACHE_2, APACHE_2_URL),
)
