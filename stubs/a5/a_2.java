// Stand-in for the profile-installer's result callback: a diagnostic and a result with its data.
package a5;

public interface a_2 {
    void o();

    void q(int code, Object data);
}
