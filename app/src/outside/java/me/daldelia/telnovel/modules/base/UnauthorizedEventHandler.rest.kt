// The rest of UnauthorizedEventHandler.invoke (app/src/main/java/me/daldelia/telnovel/modules/base/
// UnauthorizedEventHandler.kt): its branch for fragments, which needs BaseFragmentWithViewModel (the
// other versions' base fragment, not built). Not compiled; the lines stand as they were, after the
// kind-0 branch of the `if`.
        } else {
            // Every kind other than 0 requires a BaseFragmentWithViewModel here.
            val fragment = contextRef as BaseFragmentWithViewModel
            when (event) {
                RetrofitBuilder.NetworkEvent.Unauthorized -> {
                    fragment.getViewModel().clearUserData()
                }
            }
        }
