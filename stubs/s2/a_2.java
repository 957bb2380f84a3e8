// Stand-in: the smallest form of the outside type, under this shrunk name, that r_2.o receives.
package s2;

public interface a_2 {
}
