// Camera stand-in: the metadata of a saved photo (a: mirrored, as for the front camera).
package a0;

public class z0_2 {
    public boolean a;
}
