/*
 * Looks up string resources by name in the package that owns the app icon, and searches the
 * installed package list by name to check presence or read a version name. getStringOrDefault gets
 * an identifier from getResourceId, which asks getResourcePackageName2 which package to search.
 * The installed-package helpers use the app context from RuntimeInfo and walk the whole installed
 * list one entry at a time.
 */
package app.thirdparty.packages

import android.content.Context
import tv.athena.util.RuntimeInfo

/**
 * Resource and installed package helpers.
 */
object PackageUtils {

   @JvmStatic
   fun getStringOrDefault(context: Context, key: String, defaultValue: String): String {
      val resource = context.resources
      if (resource != null) {
         // getIdentifier returns 0 when nothing matches, so a missing key falls through to
         // defaultValue.
         val identity: Int = getResourceId(context, key, "string")
         if (identity > 0) {
            return resource.getString(identity)
         }
      }
      return defaultValue
   }

   @JvmStatic
   fun getResourceId(context: Context, key: String, resourceType: String): Int {
      val resourcePackageName: String = getResourcePackageName2(context)
      return context.resources.getIdentifier(key, resourceType, resourcePackageName)
   }

   @JvmStatic
   fun getResourcePackageName2(context: Context): String {
      val packageName: String
      val applicationContext = context.applicationContext
      // An icon id of 0 means no icon is set, so the context's own package name is used for the
      // lookup.
      val resourceId = applicationContext.applicationInfo.icon
      if (resourceId > 0) {
         packageName = context.resources.getResourcePackageName(resourceId)
      } else {
         packageName = context.packageName
      }
      return packageName
   }

   @JvmStatic
   fun isPackageInstalled(packageName: String): Boolean {
      // Flags 0 asks for no extra package detail; the scan returns at the first entry whose name
      // matches.
      val installPackages =
              RuntimeInfo.getAppContext().packageManager.getInstalledPackages(0)
      installPackages?.forEach {
         if (it.packageName == packageName) {
            return true
         }
      }
      return false
   }

   @JvmStatic
   fun getVersionName(packageName: String): String {
      val manager = RuntimeInfo.getAppContext().packageManager
      // Unlike isPackageInstalled, any exception here is swallowed and gives an empty string, as
      // does a matching package with no versionName.
      try {
         val packages = manager.getInstalledPackages(0)
         packages?.forEach {
            if (it.packageName == packageName) {
               return it.versionName ?: ""
            }
         }
      } catch (e: Exception) {
         // ignored, falls back to an empty version
      }
      return ""
   }
}
