/*
 * Runs one of several background jobs for an AdManager, picked by the mode given at construction.
 * Mode 0 activates Omid and creates its partner object. Mode 1 builds a launch request and posts
 * it through the owner's dispatcher. Mode 2 starts mode 1 on a new thread when the config enables
 * launch, and any other mode triggers the owner's event dispatch. The Omid flag and the partner
 * are fields of the owner, so they carry over from one run to the next.
 */
package app.webview;

import android.content.Context;

import common.MergedHelpers;
import common.StringHelpers;

import app.logging.LogBuilder;
import tracking.Omid;
import validation.Checks;
import vendor.OmidPartner;

public final class BackgroundTask implements Runnable
{
    public final int mode;
    public final AdManager owner;

    public BackgroundTask(AdManager manager, int mode) {
        this.mode = mode;
        owner = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Context ctx = AdGlobals.context;
                // Activation is skipped once done or while no context is set, so repeated mode-0
                // runs do not reactivate.
                if ( !this.owner.omidActivated && ctx != null) {
                    try {
                        Omid.activate(ctx.getApplicationContext());
                        this.owner.omidActivated = true;
                    } catch (IllegalArgumentException e) {
                        String error = ((StringBuilder) LogBuilder.build(2,
                                "IllegalArgumentException when activating Omid").payload).toString();
                        StringHelpers.log(true,error,0,0);
                        // Leaving the flag false lets the next mode-0 run try activation again.
                        this.owner.omidActivated = false;
                    }
                }

                // A partner is created only after activation succeeds and only while none exists.
                // A failure clears the activation flag, so a later mode-0 run repeats both steps.
                if( this.owner.omidActivated && this.owner.omidPartner == null) {
                    try {
                        Checks.requireNotEmpty("AdColony","Name is null or empty");
                        Checks.requireNotEmpty("4.8.0","Version is null or empty");
                        this.owner.omidPartner = new OmidPartner("AdColony","4.8.0",
                                0);
                    } catch (IllegalArgumentException e) {
                        String error = ((StringBuilder) LogBuilder.build(2,
                                "IllegalArgumentException when creating Omid Partner").payload).toString();
                        StringHelpers.log(true, error,0,0);
                        this.owner.omidActivated = false;
                    }
                }

                return;

            case 1:
                AdJson request = new AdJson();
                MergedHelpers.putString(request,"url", AdManager.launchUrl);
                MergedHelpers.putString(request,"content_type", "application/json");
                LaunchSession device = this.owner.device();
                AdJson content;
                // Wait up to two seconds for fresh data, else use the current snapshot
                launch: {
                    if (!device.status.ready) {
                        try {
                            content = MergedHelpers.merge(device.getMetadata(),
                                    new TokenData(device,2000L,0).call());
                            content.remove("launch_metadata");
                            // Skips the snapshot fallback below. Any exception from the token call
                            // lands in the empty catch and falls through to the snapshot.
                            break launch;
                        } catch (Exception e) {
                        }
                    }
                    content = MergedHelpers.merge(device.getMetadata(), device.getSnapshot());
                    content.remove("launch_metadata");
                }
                // The merged content travels as a JSON string inside the request, not as a nested
                // object.
                MergedHelpers.putString(request,"content", content.toString());
                MergedHelpers.putString(request,"url", AdManager.launchUrl);
                // When mapping is enabled, the request also carries a dictionaries_mapping object
                // with fixed request and response identifiers.
                if ( owner.dictionaryMappingEnabled ) {
                    AdJson mapping = new AdJson();
                    MergedHelpers.putString(mapping,"request","la-req-01");
                    MergedHelpers.putString(mapping,"response","la-res-01");
                    MergedHelpers.putObject(request,"dictionaries_mapping", mapping);
                }

                // The request goes out as a WebServices.post message, paired with a payload that
                // holds this task and the value 7.
                owner.dispatcher.dispatch(new CountedEntry(new JsMessage(0,
                        request,"WebServices.post"),new WrappedPayload(this, 7)));
                return;

            case 2:
                if (AdGlobals.manager().getConfig().launchEnabled) {
                    // Mode 1 gets its own thread, so its wait of up to two seconds does not block
                    // the caller of mode 2.
                    Thread thread = new Thread(new BackgroundTask(
                            this.owner, 1));
                    thread.start();
                }

                return;

            default:
                this.owner.eventDispatcher.dispatch();
        }
    }
}
