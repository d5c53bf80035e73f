/*
 * Entry point whose main method returns at once without doing any work.
 */
package veldania;

public class AddBodyPart {
  public static void main(String[] args) {
  }
}
