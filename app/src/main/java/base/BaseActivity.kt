package base

import app.ui.BaseToolbarActivity

/**
 * Written from its caller, AddGuestSuccessActivity, which sets up its action bar in
 * onActionBarReady: a screen with the toolbar of BaseToolbarActivity.
 */
abstract class BaseActivity : BaseToolbarActivity()
