// Stand-in: text/template's builtin functions.
package template

var builtins = FuncMap{
	"and": and,
	"call": call,
	"html": HTMLEscaper,
	"index": index,
	"slice": slice,
	"js": JSEscaper,
	"len": length,
	"not": not,
	"or": or,
	"print": fmt.Sprint,
	"printf": fmt.Sprintf,
	"println": fmt.Sprintln,
	"urlquery": URLQueryEscaper,
	"eq": eq,
	"ge": ge,
	"gt": gt,
	"le": le,
	"lt": lt,
	"ne": ne,
}
