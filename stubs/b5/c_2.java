// Stand-in for the profile-installer's marker interface (no members).
package b5;

public interface c_2 {
}
