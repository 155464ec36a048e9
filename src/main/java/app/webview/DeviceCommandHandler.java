/*
 * Handles bridge messages, with the command picked by the action code given to the constructor.
 * Some actions reply directly with a success flag, a CRC32, a SHA-1 or a list of UUIDs. Others
 * hand the message to ThreadHelper or the heartbeat controller, or set the log level. The
 * no-argument constructor builds an action-8 handler and registers it for
 * CustomMessage.controller_send, so those messages reach the custom-message branch.
 */
package app.webview;

import common.MergedHelpers;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.CRC32;

import app.logging.LogBuilder;

public final class DeviceCommandHandler implements MessageHandler
{
    public final int action;

    public DeviceCommandHandler(int action)
    {
        this.action = action;
    }

    @Override
    public final void handle(JsMessage message)
    {
        switch(action)
        {
            case 0:
                AdJson successReply = new AdJson();
                MergedHelpers.putBoolean(successReply,"success", true);
                // The reply only acknowledges the request and copies nothing from it.
                message.createReply(successReply).send();
                return;

            case 1:
                ThreadHelper.post(new MessageTask(message,0));
                return;

            case 2:
                HeartbeatController.getInstance().handle(message);
                return;

            case 3:
                // Sets the global log level straight from the message and sends no reply.
                LogSettings.level = message.data.getInt( "level" );
                return;

            case 4:
                AdJson crcReply = new AdJson();
                String data = message.data.getString("data");
                // Checksum over the low byte of each character
                CRC32 crc = new CRC32();
                int length = data.length();
                for (int index = 0; index < length; index++) {
                    crc.update(data.charAt(index));
                }
                // Casting the unsigned 32-bit checksum to int makes values of 0x80000000 and above
                // negative. For example, 0xFFFFFFFF is stored as -1.
                MergedHelpers.putInt((int) crc.getValue(), crcReply,"crc32");
                message.createReply(crcReply).send();
                return;

            case 5:
                AdJson shaReply = new AdJson();
                String sha = ThreadHelper.sha1(message.data.getString("data"));
                MergedHelpers.putString(shaReply, "sha1", sha );
                message.createReply( shaReply ).send();
                return;

            case 6:
                int number = message.data.getInt("number");
                AdJson uuidReply = new AdJson();
                WrappedPayload uuids = MergedHelpers.newArray();
                int i = 0;

                // A number of zero or less leaves the array empty, and the reply is still sent.
                for(;i < number; ++i) {
                    uuids.addString(ThreadHelper.randomUuid());
                }

                MergedHelpers.putArray(uuidReply, "uuids", uuids);
                message.createReply( uuidReply ).send();
                return;

            case 7:
                HeartbeatController.getInstance().stop();
                return;

            case 8:
                AdJson customMessage = message.data;
                String type = customMessage.getString("type");
                String text = customMessage.getString("message");
                // The type and text go to a BridgeTask that is posted through ThreadHelper instead
                // of being handled on this thread.
                ThreadHelper.post(new BridgeTask(type,text,0));
                return;

            default:
                MessageTask task = new MessageTask(message, 1);
                ThreadPoolExecutor executor = ThreadHelper.executor;
                boolean submitted = false;

                try {
                    executor.execute(task);
                    submitted = true;
                } catch (RejectedExecutionException e) {
                }

                // If the executor refuses the device-info task, the failure is logged as an error
                // and AdUtils.disable is called.
                if (!submitted) {
                    String info = ((StringBuilder) LogBuilder.build(2,
                            "Error retrieving device info, disabling AdColony.").payload).toString();
                    Bridge bridge = AdGlobals.manager().logger();
                    bridge.log(true, info,0,0);
                    AdUtils.disable();
                }

                return;
        }
    }

    public DeviceCommandHandler()
    {
        action = 8;
        AdGlobals.addHandler("CustomMessage.controller_send", this);
    }
}
