package authui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import auth.FirebaseUserData;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for FirebaseUI's sign-in screen: a display name and an e-mail sign that user in (the
 * e-mail, letters and digits only, is the uid) and the screen returns RESULT_OK.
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
            FirebaseAuth.getInstance().f = new FirebaseUserData(address.replaceAll("[^A-Za-z0-9]", ""),
                    name.getText().toString().trim(), address);
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(name);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }
}
