package authui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import auth.FirebaseUserData;

import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for FirebaseUI's sign-in screen: a display name and an e-mail sign that user in (the
 * e-mail, letters and digits only, is the uid) and the screen returns RESULT_OK. The community
 * server stand-in learns of that user, as the real backend does from Firebase Auth.
 */
public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("Name");
        name.setId(com.veldevia.meldelio.R.id.sign_in_name);
        EditText email = new EditText(this);
        email.setHint("E-mail");
        email.setId(com.veldevia.meldelio.R.id.sign_in_email);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setId(3);
        signIn.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                email.setError("Enter an e-mail");
                return;
            }
            String uid = address.replaceAll("[^A-Za-z0-9]", "");
            String displayName = name.getText().toString().trim();
            FirebaseAuth.getInstance().currentUser = new FirebaseUserData(uid, displayName, address);
            tellServer(uid, displayName);
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(name);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }

    /** Tells the community server stand-in (meldelio.server, when set) of the user signed in. */
    private static void tellServer(String uid, String name) {
        String server = System.getProperty("meldelio.server");
        if (server == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/stub/signin").openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(("uid=" + URLEncoder.encode(uid, StandardCharsets.UTF_8) + "&name="
                    + URLEncoder.encode(name, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            connection.getInputStream().close();
        } catch (IOException e) {
            // The server then adds the user on its first token use, named by its uid.
        }
    }
}
