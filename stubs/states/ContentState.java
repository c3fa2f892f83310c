// Stand-in for an unidentified library that R8 merged into app.transport.DispatchTask: a content state.
package states;

public class ContentState {
}
