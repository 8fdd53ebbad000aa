/*
 * Runs one of three deferred jobs chosen by kind, taking inputs from four untyped slots that each
 * branch casts to the types it needs. Kind 0 writes a session's user metadata: the user id as JSON
 * in a user-data file, then custom keys and rollout state through the metadata store. Kind 1
 * predicts an app event from view-hierarchy and text features and records the result in prediction
 * history. Any other kind hands all four slots to DefaultScheduler.b. The slots must match the
 * kind, or run fails with ClassCastException.
 */
package app.tasks2

import android.util.Log
import app.common.IoUtils
import app.ml.EventPredictor
import app.safety.CrashGuard
import app.sdk.SdkContext
import app.suggestions.ClickPredictionListener
import app.suggestions.PredictionHistory
import app.suggestions.ViewFeatures
import app.support.ParcelUtils
import app.usermeta.UserMetadata
import com.facebook.appevents.ml.ModelManager
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

class DispatchTask(val first:Any?,val second:Any?,val third:Any?,val fourth:Any?,val kind:Int) :Runnable
{
    override fun run()
    {
        when(kind){
            0->
            {
                val self=first as UserMetadata
                // The user-data file is written only while the reference holds a non-null id; keys
                // and rollouts below are written either way.
                var userId=(self.userId as AtomicMarkableReference<*>).getReference() as String?
                val gen=second as String?
                val report=self.store as MetadataStore
                if (userId != null)
                {
                    // The id is read again, so the value written is the one current at write time.
                    userId=(self.userId as AtomicMarkableReference<*>).getReference() as String?
                    val file=report.fileStore.getSessionFile(gen,"user-data")
                    // fos stays null if opening the file throws, and closeOrLog then receives
                    // null.
                    var fos:BufferedWriter?=null
                    try
                    {
                        val json=UserDataJson()
                        json.put("userId",userId)
                        val data=json.toString()
                        // The JSON is encoded with MetadataStore.CHARSET and replaces any earlier
                        // content of the session's user-data file.
                        fos=BufferedWriter(OutputStreamWriter(FileOutputStream(file),MetadataStore.CHARSET))
                        fos.write(data)
                        fos.flush()
                    }
                    catch (e:Exception)
                    {
                        // A write failure is only logged, and the keys and rollouts below are
                        // still written.
                        Log.w("FirebaseCrashlytics","Error serializing user metadata.",e)
                    }
                    finally
                    {
                        IoUtils.closeOrLog(fos,"Failed to close user metadata file.")
                    }
                }
                val keysData=third as Map<String,String>
                // An empty key map skips the write, leaving any existing key data for the session
                // as it was.
                if(!keysData.isEmpty())report.writeKeyData(gen,keysData,false)
                val rolloutsState=fourth as List<*>
                // An empty rollout list likewise writes nothing.
                if (!rolloutsState.isEmpty())
                {
                    report.writeRolloutState(gen,rolloutsState)
                }
                return
            }
            1->
            {
                val json=first as JSONObject?
                val eventName=second as String?
                val appSetting=third as ClickPredictionListener?
                val isAutoLog=fourth as String?
                if (CrashGuard.isCrashing(ClickPredictionListener::class.java))
                {
                    // Prediction is skipped entirely while CrashGuard reports this listener class
                    // as crashing.
                    return
                }
                try
                {
                    // The inner catch swallows every Exception, including the NullPointerException
                    // from appSetting!! when no listener is given; the outer catch gets only
                    // Errors and other non-Exception throwables, which go to CrashGuard.
                    try
                    {
                        val context=SdkContext.getApplicationContext()
                        val appID = ParcelUtils.getAppId(context)
                        // The app id is lowercased with the default locale before it is used for
                        // both feature sets.
                        val lowerAppID=appID.lowercase(Locale.getDefault())
                        val viewHierarchy=ViewFeatures.denseFeatures(lowerAppID, json)
                        val implicitEvent=ViewFeatures.textFeature(eventName, appSetting!!.activityName, lowerAppID)
                        // Without dense features nothing is predicted or recorded.
                        if(viewHierarchy!=null)
                        {
                            val task=EventPredictor.predict(ModelManager.Task.MTML_APP_EVENT_PREDICTION, arrayOf(viewHierarchy), arrayOf(implicitEvent))
                            if(task!=null){
                                // Only the first predicted label is used, because a single feature
                                // row and a single text input were passed.
                                val eventString=task[0]
                                // Every label, "other" included, is recorded in history under the
                                // isAutoLog key.
                                PredictionHistory.addPrediction(isAutoLog, eventString)
                                // A label of "other" stops here, so only a specific event goes on
                                // to processPrediction.
                                if (eventString != "other") {
                                    ViewFeatures.processPrediction(eventString,eventName,viewHierarchy)
                                }
                            }
                        }
                    }
                    catch (e:Exception)
                    {
                        // prediction failures are ignored
                    }
                }
                catch (e:Throwable)
                {
                    // Reporting the throwable lets CrashGuard decide whether later calls stop at
                    // the isCrashing check above.
                    CrashGuard.handleThrowable(ClickPredictionListener::class.java, e)
                }
                return
            }
            else->
            {
                DefaultScheduler.b(first as DefaultScheduler,second as TransportContext,third as TransportScheduleCallback,fourth as EventInternal)
                return
            }
        }
    }
}
