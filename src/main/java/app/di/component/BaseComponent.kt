/*
 * An empty marker type that screen components such as OnboardingComponent implement.
 */
package app.di.component

interface BaseComponent {
}
