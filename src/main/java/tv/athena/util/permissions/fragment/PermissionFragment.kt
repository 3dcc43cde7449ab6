package tv.athena.util.permissions.fragment

import androidx.fragment.app.Fragment

/**
 * Headless fragment that PermissionHelper keeps on a FragmentManager (one per manager) for
 * permission requests.
 */
class PermissionFragment : Fragment()
